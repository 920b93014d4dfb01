// Stand-in for EB tresos Studio's operation status factory.
package dreisoft.tresos.lib2.util;

import java.util.Date;

public interface IOperationStatusFactory<T> {

	T newStatus(String code, Object[] params);

	T newStatus(String code, Object[] params, Date timestamp);
}
