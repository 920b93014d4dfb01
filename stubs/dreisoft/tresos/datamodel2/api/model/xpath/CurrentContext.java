// Stand-in for EB tresos Studio's context of an XPath function call.
package dreisoft.tresos.datamodel2.api.model.xpath;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

public class CurrentContext {

	private final DCtxt ctxt;

	public CurrentContext(DCtxt ctxt) {
		this.ctxt = ctxt;
	}

	public DCtxt getDCtxt() {
		return ctxt;
	}
}
