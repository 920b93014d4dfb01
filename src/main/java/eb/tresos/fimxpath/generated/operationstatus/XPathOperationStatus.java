/*
 * Defines the status type for this plugin's messages. A static block registers its resource
 * bundle, and the nested factory creates statuses whose severity OperationStatusRegistry looks up
 * per code.
 */
package eb.tresos.fimxpath.generated.operationstatus;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.IOperationStatusFactory;
import dreisoft.tresos.lib2.util.ResourceHandler;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

public class XPathOperationStatus extends APIOperationStatus {
    public static final String CODEPREFIX = "FIMXPATH";

    static {
        // Runs at class initialization, so the bundle is registered before any status of this
        // class exists; the name must match getResourceBundleName.
        ResourceHandler.registerResourceBundle("XPathOperationStatus", "eb.tresos.fimxpath.generated.resources.XPathOperationStatus",
                XPathOperationStatus.class.getClassLoader());
    }

    public static class XPathOperationStatusFactory implements IOperationStatusFactory<XPathOperationStatus> {

        @Override
        public XPathOperationStatus newStatus(String code, Object[] params) {
            // Every status built here has userStatus false, and its severity depends only on the
            // code.
            return new XPathOperationStatus(code, OperationStatusRegistry.getSeverity(XPathOperationStatus.class, code), params, false);
        }

        @Override
        public XPathOperationStatus newStatus(String code, Object[] params, Date timestamp) {
            return new XPathOperationStatus(code, OperationStatusRegistry.getSeverity(XPathOperationStatus.class, code), params,
                    false, timestamp);
        }

        public Class<XPathOperationStatus> getOperationStatusClass() {
            return XPathOperationStatus.class;
        }
    }

    /**
     * The factory uses this constructor for statuses without a timestamp.
     */
    protected XPathOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        super(code, severity, parameters, userStatus);
    }

    public XPathOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        super(code, severity, parameters, userStatus, timestamp);
    }

    /**
     * Returns the same name the static block registers, which links these statuses to their
     * message texts.
     */
    public String getResourceBundleName() {
        return "XPathOperationStatus";
    }
}
