// Stand-in for EB tresos Studio's registry of operation status severities.
package dreisoft.tresos.lib2.util.eclipse;

import java.util.HashMap;

public class OperationStatusRegistry {

	public static final int ERROR = 4;

	private static final HashMap<String, Integer> SEVERITIES = new HashMap<String, Integer>();

	public static void register(Class<?> statusClass, String code, int severity) {
		SEVERITIES.put(statusClass.getName() + " " + code, severity);
	}

	public static int getSeverity(Class<?> statusClass, String code) {
		return SEVERITIES.getOrDefault(statusClass.getName() + " " + code, ERROR);
	}
}
