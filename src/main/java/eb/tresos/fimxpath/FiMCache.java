/*
 * Builds lookup tables from the first FiM module configuration and its first config set. Each
 * builder is handed to a Cache, and the XPath check functions read the values through get(ctxt).
 * Two tables count how often a function short name appears across the inhibition configurations
 * that have a valid function reference, once on its own and once paired with an inhibiting event
 * name. The other two values come from FiMGeneral: whether an extension level is set, and the
 * per-scheduling limit on handled FID event links. MAX_HANDLED_FID reads EXTENDED_LEVEL and stays
 * 0 when no extension level is set.
 */
package eb.tresos.fimxpath;

import dreisoft.tresos.datamodel2.api.model.Cache;
import dreisoft.tresos.datamodel2.api.model.DCtxt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FiMCache {

	public static final Cache<HashMap<String, Integer>> FIM_INH_EVENT_REF = new Cache<HashMap<String, Integer>>(FiMCache::buildFiMInhEventRef);
	public static final Cache<HashMap<String, Integer>> FIM_INHIBITION_CONFIGURATION = new Cache<HashMap<String, Integer>>(FiMCache::buildFiMInhibitionConfiguration);
	public static final Cache<Long> MAX_HANDLED_FID = new Cache<Long>(FiMCache::buildMaxHandledFid);
	public static final Cache<Boolean> EXTENDED_LEVEL = new Cache<Boolean>(FiMCache::buildExtendedLevel);
	
	private static final String FIM_GENERAL_PATH = "as:modconf('FiM')[1]/FiMGeneral";
	/**
	 * Selects the first entry of the first FiM module's config set list, and both table builders
	 * start from it.
	 */
	private static final String FIM_CONFIG_SET_PATH = "as:modconf('FiM')[1]/FiMConfigSet/eb-list::*[1]";
	

	/**
	 * The key is the referenced function's short name followed directly by the event name. Only
	 * entries with a valid function reference and an existing event reference choice are counted.
	 */
	public static HashMap<String, Integer> buildFiMInhEventRef(DCtxt ctxt) {
		
		HashMap<String, Integer> fimInhEventRef = new HashMap<String, Integer>();
		
		DCtxt configSet = ctxt.xpath.get(FIM_CONFIG_SET_PATH);
		String inhibitionConfigurationPath = configSet.getPath() + "/FiMInhibitionConfiguration";
		DCtxt inhibitionConfiguration = configSet.get(inhibitionConfigurationPath);
		List<DCtxt> inhibitionConfigurationList = inhibitionConfiguration.any.getEntries();
		
		Iterator<DCtxt> inhibitionConfigurationIter = inhibitionConfigurationList.iterator();
		
		while(inhibitionConfigurationIter.hasNext()) {						//go through the whole list starting from start to end 
			DCtxt elem = inhibitionConfigurationIter.next();		//for each iteration, get the value of element
			String inhFunctionIdRefPath = elem.getPath() + "/FiMInhFunctionIdRef";
			DCtxt inhFunctionIdRef = ctxt.xpath.get(inhFunctionIdRefPath);
			if(inhFunctionIdRef.ref.isValidRef()) {
				String inhEventRefPath = elem.getPath() + "/FiMInhEventId/FiMInhRefChoice/FiMInhEventRef";
				if(ctxt.isExisting(inhEventRefPath)) {
					String inhFunctionIdName = inhFunctionIdRef.ref.getRef().getShortName();
					// Takes the fifth slash-separated segment. A leading slash gives an empty
					// first element, so "/A/B/C/D/E" yields "D", and fewer segments throw
					// ArrayIndexOutOfBoundsException.
					String refEventName = ctxt.xpath.getValue(inhEventRefPath).split("/")[4];
					String entryName = inhFunctionIdName + refEventName;
					
					// The first occurrence stores 1 and later ones increment it, so a value above
					// 1 marks a repeated function and event pair.
					Integer freq = fimInhEventRef.get(entryName);

					if (freq == null) {
						fimInhEventRef.put(entryName, 1);
					} else {
						fimInhEventRef.put(entryName, freq + 1);
					}
				}
			}
		}
		
		return fimInhEventRef;
	}


	/**
	 * Counts, for each referenced function short name, how many inhibition configurations point to
	 * it. Invalid references are skipped, so an empty list gives an empty map.
	 */
	public static HashMap<String, Integer> buildFiMInhibitionConfiguration(DCtxt ctxt){
		HashMap<String, Integer> inhibitionConfiguration = new HashMap<String, Integer>();
		
		DCtxt fimConfigSet = ctxt.xpath.get(FIM_CONFIG_SET_PATH);
		String inhFunctionIdRefPath = fimConfigSet.getPath() + "/FiMInhibitionConfiguration/eb-list::*/FiMInhFunctionIdRef";
		List<DCtxt> inhFunctionIdRefList = ctxt.xpath.getAll(inhFunctionIdRefPath);
		
		for(DCtxt inhFunctionIdRef : inhFunctionIdRefList) {
			if(inhFunctionIdRef.ref.isValidRef()) {
				String name = inhFunctionIdRef.ref.getRef().getShortName();
				Integer freq = inhibitionConfiguration.get(name);

				if (freq == null) {
					inhibitionConfiguration.put(name, 1);
				} else {
					inhibitionConfiguration.put(name, freq + 1);
				}
						
			}
		}
		
		return inhibitionConfiguration;
	}

	/**
	 * Returns 0 when no extension level is set, so the FiMGeneral limit is only read in extended
	 * mode.
	 */
	public static long buildMaxHandledFid(DCtxt ctxt) {
		long maxHandledFid = 0;
		DCtxt fimGeneral = ctxt.xpath.get(FIM_GENERAL_PATH);
		if (EXTENDED_LEVEL.get(ctxt).booleanValue()) {
			maxHandledFid = ctxt.get(fimGeneral.getPath() + "/FiMMaxHandledFidEventLinksPerScheduling").var.getInt();
		}
		return maxHandledFid;
	}
	
	/**
	 * False when FiMExtendedLevel is absent or equals FIM_NO_EXTENSION, and true for any other
	 * value.
	 */
	public static boolean buildExtendedLevel(DCtxt ctxt) {
		DCtxt fimGeneral = ctxt.xpath.get(FIM_GENERAL_PATH);
		
		String extendedLevelPath = fimGeneral.getPath() + "/FiMExtendedLevel";
		
		return ctxt.isExisting(extendedLevelPath) 
				&& !ctxt.get(extendedLevelPath).var.getString().equals("FIM_NO_EXTENSION"); 
	}
	
	
}
