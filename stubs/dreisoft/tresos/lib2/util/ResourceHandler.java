// Stand-in for EB tresos Studio's resource bundle handler.
package dreisoft.tresos.lib2.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceHandler {

	private static final HashMap<String, ResourceBundle> BUNDLES = new HashMap<String, ResourceBundle>();

	public static void registerResourceBundle(String name, String baseName, ClassLoader loader) {
		BUNDLES.put(name, ResourceBundle.getBundle(baseName, Locale.getDefault(), loader));
	}

	public static ResourceBundle getResourceBundle(String name) {
		return BUNDLES.get(name);
	}
}
