// Stand-in for EB tresos Studio's cache: one value a loaded configuration.
package dreisoft.tresos.datamodel2.api.model;

import org.w3c.dom.Document;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class Cache<T> {

	private final Map<Document, T> values = new WeakHashMap<Document, T>();
	private final Function<DCtxt, T> builder;

	public Cache(Function<DCtxt, T> builder) {
		this.builder = builder;
	}

	public T get(DCtxt ctxt) {
		return values.computeIfAbsent(ctxt.node.getOwnerDocument(), configuration -> builder.apply(ctxt));
	}
}
