// Stand-in for EB tresos Studio's base of XPath function classes.
package dreisoft.tresos.datamodel2.api.model.xpath;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

public abstract class AbstractXPathFunctions {

	protected static DCtxt toDCtxt(Object node) {
		return (DCtxt) node;
	}
}
