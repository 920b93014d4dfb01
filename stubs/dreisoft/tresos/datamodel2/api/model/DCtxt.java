// Stand-in for EB tresos Studio's configuration node, read from XML; its xpath, ref, var and any facets are the node itself.
package dreisoft.tresos.datamodel2.api.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

public class DCtxt {

	private static final XPath XPATH = XPathFactory.newInstance().newXPath();

	public final DCtxt xpath = this, ref = this, var = this, any = this;
	final Node node;

	DCtxt(Node node) {
		this.node = node;
	}

	public static DCtxt load(InputStream in) {
		try {
			return new DCtxt(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private Object evaluate(String path, QName type) {
		try {
			return XPATH.evaluate(path.replaceAll("as:modconf\\('([^']*)'\\)", "(/*/$1)").replace("eb-list::", ""), node, type);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException(path, e);
		}
	}

	public DCtxt get(String path) {
		Node found = (Node) evaluate(path, XPathConstants.NODE);
		return found == null ? null : new DCtxt(found);
	}

	public List<DCtxt> getAll(String path) {
		NodeList nodes = (NodeList) evaluate(path, XPathConstants.NODESET);
		List<DCtxt> all = new ArrayList<DCtxt>();
		for (int i = 0; i < nodes.getLength(); i++) {
			all.add(new DCtxt(nodes.item(i)));
		}
		return all;
	}

	public String getValue(String path) {
		return (String) evaluate(path, XPathConstants.STRING);
	}

	public boolean isExisting(String path) {
		return evaluate(path, XPathConstants.NODE) != null;
	}

	public List<DCtxt> getEntries() {
		return getAll("*");
	}

	public String getValue() {
		return node.getTextContent();
	}

	public String getString() {
		return getValue();
	}

	public int getInt() {
		return Integer.parseInt(getValue());
	}

	public DCtxt getRef() {
		String[] names = getValue().split("/");
		Element target = node.getOwnerDocument().getDocumentElement();
		for (int i = 2; i < names.length && target != null; i++) {
			target = (Element) target.getElementsByTagName(names[i]).item(0);
		}
		return names.length < 3 || target == null ? null : new DCtxt(target);
	}

	public boolean isValidRef() {
		return getRef() != null;
	}

	public String getName() {
		return node.getNodeName();
	}

	public String getShortName() {
		return getName();
	}

	public String getPath() {
		String path = "";
		for (Node parent = node; parent instanceof Element; parent = parent.getParentNode()) {
			path = "/" + parent.getNodeName() + path;
		}
		return path;
	}
}
