/**
 * jsx.include(sClassName) runs a class once in the global scope, looked up as a file in
 * jsxConfig.aSrcDirs (com.myjsx.dom.Component is com/myjsx/dom/Component.js, the first dir that
 * holds it winning), and writes the text of every class included so far to sOutputFilePath, each
 * after the classes it includes.
 */
var jsx = {
	oIncluded: {},
	aTexts: [],

	include: function(sClassName) {
		if (jsx.oIncluded[sClassName]) {
			return;
		}
		var sPath = sClassName.replace(/\./g, "/") + ".js";
		var oFile = null;
		for (var i = 0; i < jsxConfig.aSrcDirs.length && !oFile; i++) {
			var oCandidate = new File(jsxConfig.aSrcDirs[i] + "/" + sPath);
			if (oCandidate.exists()) {
				oFile = oCandidate;
			}
		}
		if (!oFile) {
			// A thrown string, not an Error, so that Build prints the name as it stops.
			throw "jsx.include: " + sClassName + " is in no source dir of " + jsxConfig.aSrcDirs;
		}
		jsx.oIncluded[sClassName] = true;
		var sText = oFile.read();
		var fnGlobalEval = eval;
		fnGlobalEval(sText);
		jsx.aTexts.push(sText);
		new File(sOutputFilePath).write(jsx.aTexts.join("\n"));
	}
};
