/*
 * Runs Kapitel_12 in its own JVM with ten exam entries on stdin, and checks the report it prints
 * and writes to resultat.txt. runProgram runs it once before any test and stores console, stderr
 * and resultat.txt in static fields, which the first two tests share. report reduces either text
 * to rows and group counts so both compare against EXPECTED. Another test turns resultat.txt into
 * a directory, and the last calls GetBetyg directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;

public class Kapitel_12Test {
   // Ten exams, unsorted; "abc" is not a number and must count as poäng 0, betyg U.
   static final String INPUT = "800101-0001\n70\n800101-0002\n30\n800101-0003\n55\n"
      + "800101-0004\nabc\n800101-0005\n64\n800101-0006\n47\n800101-0007\n48\n"
      + "800101-0008\n90\n800101-0009\n63\n800101-0010\n10\n";

   static final List<String> EXPECTED = Arrays.asList(
      "800101-0004\t0\tU", "800101-0010\t10\tU", "800101-0002\t30\tU", "800101-0006\t47\tU",
      "4 U",
      "800101-0007\t48\tG", "800101-0003\t55\tG", "800101-0009\t63\tG",
      "3 G",
      "800101-0005\t64\tVG", "800101-0001\t70\tVG", "800101-0008\t90\tVG",
      "3 VG");

   /**
    * A row is a token, a tab, an optionally negative integer, a tab and U, G or VG.
    */
   static final Pattern ROW = Pattern.compile("\\S+\t-?\\d+\t(U|G|VG)");
   /**
    * Only the count and the last word are kept, so "4 har ... betyget U" becomes "4 U".
    */
   static final Pattern COUNT = Pattern.compile("(\\d+) har .* betyget (\\S+)");

   static String console, errors, resultat;

   @BeforeClass
   public static void runProgram() throws Exception {
      File dir = Files.createTempDirectory("kapitel12").toFile();
      console = run(dir);
      errors = Files.readString(new File(dir, "stderr.txt").toPath(), Charset.defaultCharset());
      resultat = Files.readString(new File(dir, "resultat.txt").toPath(), Charset.defaultCharset());
   }

   // Runs Kapitel_12 in dir with INPUT; returns the console, keeps stderr in dir/stderr.txt.
   static String run(File dir) throws Exception {
      Process p = new ProcessBuilder(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", new File("target/classes").getAbsolutePath(), "Kapitel_12")
         .directory(dir).redirectError(new File(dir, "stderr.txt")).start();
      p.getOutputStream().write(INPUT.getBytes(Charset.defaultCharset()));
      // Closing stdin ends the input; otherwise the program could wait for more and readAllBytes
      // would block.
      p.getOutputStream().close();
      // Reading all output before waitFor keeps a full pipe from stalling the child.
      String text = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset());
      // A nonzero exit fails the test, including the run without a writable resultat.txt.
      assertEquals(0, p.waitFor());
      return text;
   }

   // The report's rows and group lines ("N X"), in order.
   static List<String> report(String text) {
      List<String> lines = new ArrayList<>();
      for (String line : text.split("\\R")) {
         Matcher count = COUNT.matcher(line);
         // ROW is tried first, so a line matching both counts as a row.
         if (ROW.matcher(line).matches()) lines.add(line);
         else if (count.matches()) lines.add(count.group(1) + " " + count.group(2));
      }
      return lines;
   }

   @Test
   public void consoleShowsSortedReportGroupedByBetyg() {
      assertEquals(EXPECTED, report(console));
      // Passing errors as the message shows the stderr text when "abc" is not reported there in
      // quotes.
      assertTrue(errors, errors.contains("\"abc\""));
   }

   @Test
   public void resultatTxtHoldsTheSameReport() {
      assertEquals(EXPECTED, report(resultat));
   }

   @Test
   public void consoleReportStaysWhenResultatTxtCannotBeCreated() throws Exception {
      File dir = Files.createTempDirectory("kapitel12").toFile();
      // A directory named resultat.txt blocks creating the file, yet the console report must stay
      // complete.
      assertTrue(new File(dir, "resultat.txt").mkdir());
      assertEquals(EXPECTED, report(run(dir)));
   }

   @Test
   public void betygThresholds() {
      // Values on each side of the two thresholds: 47/48 and 63/64.
      int[] poäng = {47, 48, 63, 64};
      String[] betyg = {"U", "G", "G", "VG"};
      for (int i = 0; i < poäng.length; i++) {
         Tenta tenta = new Tenta();
         tenta.poäng = poäng[i];
         assertEquals("poäng " + poäng[i], betyg[i], Kapitel_12.GetBetyg(tenta));
      }
   }
}
