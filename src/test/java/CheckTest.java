/*
 * Runs named check functions of XPathFunctions over the configuration in stubs/FiM.xml and
 * compares their output, one line per selected node. Each test reads the XML as text and may
 * rewrite it first, by swapping the extension level or dropping FiMExtendedLevel. It then passes
 * the text to Check.run with a function name and a node path, and shortens each reported path to
 * the entry name before asserting. The file is read again on every call, resolved against the
 * working directory, so a rewrite made in one test never reaches another.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class CheckTest {

	/**
	 * Selects the first entry of FiMConfigSet. FIDS selects every FiMFID entry under it.
	 * INHIBITIONS ends in a slash so that callers append the child path to check within each
	 * inhibition entry.
	 */
	private static final String CONFIG_SET = "as:modconf('FiM')[1]/FiMConfigSet/eb-list::*[1]/";
	private static final String FIDS = CONFIG_SET + "FiMFID/eb-list::*";
	private static final String INHIBITIONS = CONFIG_SET + "FiMInhibitionConfiguration/eb-list::*/";

	private static String fim() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/FiM.xml")), "UTF-8");
	}

	private static String noExtension() throws Exception {
		return fim().replace("FIM_EXTENSION_LEVEL_1", "FIM_NO_EXTENSION");
	}

	private static String check(String configuration, String function, String path) throws Exception {
		String lines = Check.run(new ByteArrayInputStream(configuration.getBytes("UTF-8")), function, path);
		// Keeps only the word after the container under FiMConfigSet_0, and drops every deeper
		// step up to the space. For example,
		// /Config/FiM/FiMConfigSet/FiMConfigSet_0/FiMInhibitionConfiguration/InhA1/FiMInhEventId/FiMInhRefChoice/FiMInhEventRef
		// true becomes InhA1 true.
		return lines.replaceAll("/Config/FiM/FiMConfigSet/FiMConfigSet_0/\\w+/(\\w+)\\S*", "$1");
	}

	@Test
	public void inhEventRefVerifyFlagsAnFidAndEventLinkedTwice() throws Exception {
		assertEquals("InhA1 true\nInhA2 true\nInhB false\n",
				check(fim(), "InhEventRefVerify", INHIBITIONS + "FiMInhEventId/FiMInhRefChoice/FiMInhEventRef"));
	}

	@Test
	public void fidVerifyFlagsAnFidNoInhibitionUses() throws Exception {
		assertEquals("FidA false\nFidB false\nFidC true\n", check(fim(), "FIDVerify", FIDS));
	}

	@Test
	public void fidVerify2FlagsAnFidUsedMoreThanTheMaximumOnlyWithAnExtendedLevel() throws Exception {
		assertEquals("FidA true\nFidB false\nFidC false\n", check(fim(), "FIDVerify2", FIDS));
		assertEquals("FidA false\nFidB false\nFidC false\n", check(noExtension(), "FIDVerify2", FIDS));
	}

	@Test
	public void inhInhibitionMaskVerifyFlagsAnExtendedMaskWithoutAnExtendedLevel() throws Exception {
		String path = INHIBITIONS + "FiMInhInhibitionMask";
		assertEquals("InhA1 false\nInhA2 false\nInhB false\nInhX false\n", check(fim(), "InhInhibitionMaskVerify", path));
		assertEquals("InhA1 true\nInhA2 true\nInhB true\nInhX false\n", check(noExtension(), "InhInhibitionMaskVerify", path));
		// The greedy .* does not cross line breaks, so this removes FiMExtendedLevel elements that
		// open and close on one line. With the element gone, the expected lines match those for
		// FIM_NO_EXTENSION.
		assertEquals("InhA1 true\nInhA2 true\nInhB true\nInhX false\n",
				check(fim().replaceAll("<FiMExtendedLevel>.*</FiMExtendedLevel>", ""), "InhInhibitionMaskVerify", path));
	}
}
