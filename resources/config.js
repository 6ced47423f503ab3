// Build settings; Build sets jsxConfig.aSrcDirs from its first argument.
var jsxConfig = {};
