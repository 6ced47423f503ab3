/**
 * com.myjsx.dom.Component: a component that keeps the tag name it is given.
 */
function Component(sTagName) {
	this.sTagName = sTagName;
}
