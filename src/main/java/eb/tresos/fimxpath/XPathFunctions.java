/*
 * Provides XPath predicate functions for FiM configuration nodes. Each one converts the node
 * argument with toDCtxt and returns a Boolean computed from the FiMCache values for the current
 * context.
 */
package eb.tresos.fimxpath;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.datamodel2.api.model.xpath.AbstractXPathFunctions;
import dreisoft.tresos.datamodel2.api.model.xpath.CurrentContext;
import dreisoft.tresos.lib2.api.log.APIInvalidOperationException;

public class XPathFunctions extends AbstractXPathFunctions{
	
	/**
	 * True when the same function and event pair occurs more than once. The function reference
	 * sits three levels above this event reference node, and the key is built the same way as in
	 * buildFiMInhEventRef.
	 */
	public static Object InhEventRefVerify(CurrentContext context, Object nodeObject) throws APIInvalidOperationException {
		DCtxt node = toDCtxt(nodeObject);
		
	    DCtxt ctxt = context.getDCtxt();
	    DCtxt refFid = node.xpath.get("./../../../FiMInhFunctionIdRef");
		String eventName = node.ref.getValue().split("/")[4];
		    
		return refFid.ref.isValidRef() && FiMCache.FIM_INH_EVENT_REF.get(ctxt).get(refFid.ref.getRef().getShortName() + eventName) > 1;
	}
	
	/**
	 * True when no inhibition configuration with a valid reference points to a function with this
	 * node's name.
	 */
	public static Object FIDVerify(CurrentContext context, Object nodeObject) throws APIInvalidOperationException {
		DCtxt node = toDCtxt(nodeObject);

		DCtxt ctxt = context.getDCtxt();
		
		return !FiMCache.FIM_INHIBITION_CONFIGURATION.get(ctxt).containsKey(node.getName());
	}
	
	
	/**
	 * True under an extension level when the function is referenced more often than the
	 * handled-FID limit, e.g. 3 references with a limit of 2. The && chain skips the later lookups
	 * when an earlier test fails.
	 */
	public static Object FIDVerify2(CurrentContext context, Object nodeObject) throws APIInvalidOperationException {
		DCtxt node = toDCtxt(nodeObject);

		DCtxt ctxt = context.getDCtxt();

		return FiMCache.EXTENDED_LEVEL.get(ctxt).booleanValue() 
				&& FiMCache.FIM_INHIBITION_CONFIGURATION.get(ctxt).containsKey(node.getName())
				&& FiMCache.FIM_INHIBITION_CONFIGURATION.get(ctxt).get(node.getName()) > FiMCache.MAX_HANDLED_FID.get(ctxt);
	}
	
	/**
	 * True only when no extension level is set and the mask holds one of the three listed values.
	 */
	public static Object InhInhibitionMaskVerify(CurrentContext context, Object nodeObject) throws APIInvalidOperationException {
		DCtxt node = toDCtxt(nodeObject);

		DCtxt ctxt = context.getDCtxt();
		String value = node.xpath.getValue(".");
				
		return !FiMCache.EXTENDED_LEVEL.get(ctxt).booleanValue() && (value.equals("FIM_LAST_UNCONFIRMED") 
				|| value.equals("FIM_FAILED_THIS_OP_CYCLE") || value.equals("FIM_UNCONFIRMED_THIS_OP_CYCLE"));
				 
	}
}
