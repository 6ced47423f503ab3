/*
 * Holds one settable onerror value, read and written through bean accessors.
 */
package facade;

public class JSObject {
	public Object onerror_;

	public Object getOnerror() {
		return onerror_;
	}

	public void setOnerror(Object onerror) {
		onerror_ = onerror;
	}
}
