// Stand-in for EB tresos Studio's invalid operation exception.
package dreisoft.tresos.lib2.api.log;

public class APIInvalidOperationException extends Exception {
}
