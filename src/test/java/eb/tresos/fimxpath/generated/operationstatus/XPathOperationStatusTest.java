/*
 * Registers severity 2 for code FIMXPATH_1 of XPathOperationStatus and then builds statuses
 * through both newStatus forms of its factory. The test checks that each status carries the code,
 * the given parameter array and the registered severity rather than the registry's default. It
 * also checks that the dated form keeps its timestamp and that the status's bundle name resolves
 * in ResourceHandler.
 */
package eb.tresos.fimxpath.generated.operationstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import dreisoft.tresos.lib2.util.ResourceHandler;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

import org.junit.Test;

public class XPathOperationStatusTest {

	@Test
	public void factoryMakesStatusesWithTheRegisteredSeverity() {
		OperationStatusRegistry.register(XPathOperationStatus.class, "FIMXPATH_1", 2);
		XPathOperationStatus.XPathOperationStatusFactory factory = new XPathOperationStatus.XPathOperationStatusFactory();
		Object[] params = {"FidA"};
		XPathOperationStatus status = factory.newStatus("FIMXPATH_1", params);
		XPathOperationStatus stamped = factory.newStatus("FIMXPATH_1", params, new Date(0));
		assertEquals("FIMXPATH_1", status.getCode());
		assertArrayEquals(params, status.getParameters());
		assertEquals(2, status.getSeverity());
		assertEquals(2, stamped.getSeverity());
		assertEquals(new Date(0), stamped.getTimestamp());
		// ResourceHandler gives null for a name that was never registered, so this passes only
		// once some code has registered the bundle under this status's name.
		assertNotNull(ResourceHandler.getResourceBundle(status.getResourceBundleName()));
	}
}
