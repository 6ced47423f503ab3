// Example project build file: includes the framework's Component class.
jsx.include("com.myjsx.dom.Component");
