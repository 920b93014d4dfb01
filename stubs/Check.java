// Stand-in for EB tresos Studio running a check: java -cp target/classes Check <configuration.xml> <function> <path>
import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.datamodel2.api.model.xpath.CurrentContext;
import eb.tresos.fimxpath.XPathFunctions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

public class Check {

	public static void main(String[] args) throws Exception {
		System.out.print(run(new FileInputStream(args[0]), args[1], args[2]));
	}

	public static String run(InputStream configuration, String function, String path) throws Exception {
		Method check = XPathFunctions.class.getMethod(function, CurrentContext.class, Object.class);
		StringBuilder lines = new StringBuilder();
		for (DCtxt node : DCtxt.load(configuration).xpath.getAll(path)) {
			lines.append(node.getPath()).append(' ').append(check.invoke(null, new CurrentContext(node), node)).append('\n');
		}
		return lines.toString();
	}
}
