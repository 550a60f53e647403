/*
 * Reads ten exam records from standard input, sorts them by points ascending, and prints them to
 * the console and to resultat.txt, grouped by grade. Grades are set at read time from points, so
 * the sorted order puts them as U, G, VG, and the printer emits a count whenever the grade
 * changes.
 */
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;

class Kapitel_12 {
   static Tenta[] tentor = new Tenta[10];
   static final BufferedReader in =
      new BufferedReader(new InputStreamReader(System.in));
   static final PrintStream out = System.out;


   public static void main(String[] args) {

      // Läs in data
      for (int i = 0; i < tentor.length; i++) {
         tentor[i] = ReadTenta();
      }

      // Sortera arrayen efter poäng
      SortTentor();

      // Skriv resultatet
      PrintTentor();
   }


   /**
    * Bubble sort by poäng: each pass moves the largest remaining value to index last, so the range
    * shrinks, and the loop ends after a pass with no swaps.
    */
   static void SortTentor() {
      int swapped = 1;
      int last = tentor.length - 1;

      while (swapped != 0) {
         swapped = 0;
         for (int j = 0; j < last; j++) {
            if (tentor[j].poäng > tentor[j + 1].poäng) {
               Swap(tentor, j, j + 1);
               swapped = 1;
            }
         }
         last--;
      }
   }


   static void Swap(Tenta[] tentas, int i, int j) {
      Tenta tenta = tentas[i];
      tentas[i] = tentas[j];
      tentas[j] = tenta;
   }


   static void PrintTentor() {
      PrintWriter writer = null;
      try {
         // If the file cannot be opened, a null writer is used, so the output still reaches the
         // console.
         writer = new PrintWriter(new FileOutputStream("resultat.txt",false));
      } catch (Exception e) { System.err.println(e); writer = new PrintWriter(Writer.nullWriter()); }

      // Starts at U with a count of zero, so if the first entry is G or VG, a line reporting zero
      // U grades is printed.
      String aktuellBetyg = "U";
      int antal = 0;

      out.println("\nPersonnr\tPoäng\tBetyg");
      out.println("========\t=====\t=====");
      writer.println("\nPersonnr\tPoäng\tBetyg");
      writer.println("========\t=====\t=====");

      for (Tenta tenta : tentor) {
         if (aktuellBetyg != tenta.betyg) {
            out.println("\n" + antal + " har fått betyget " + aktuellBetyg + "\n");
            writer.println("\n" + antal + " har fått betyget " + aktuellBetyg + "\n");
            antal = 0;
            aktuellBetyg = tenta.betyg;
         }
         out.println(tenta.personnummer + "\t" + tenta.poäng + "\t" +
                     tenta.betyg);
         writer.println(tenta.personnummer + "\t" + tenta.poäng + "\t" +
                        tenta.betyg);
         antal++;
      }

      // Prints the count for the last grade group, which the loop never reports.
      out.println("\n" + antal + " har fått betyget " + aktuellBetyg + "\n");
      writer.println("\n" + antal + " har fått betyget " + aktuellBetyg + "\n");
      writer.close();
   }


   static Tenta ReadTenta() {
      Tenta tenta = new Tenta();

      out.print("Persnr:\t");
      // On a read or parse failure the field keeps its default, null or 0, so bad points input
      // grades as U.
      try { tenta.personnummer = in.readLine(); }
      catch (Exception e) { System.err.println(e); }

      out.print("Poäng:\t");
      try { tenta.poäng = Integer.parseInt(in.readLine()); }
      catch (Exception e) { System.err.println(e); }

      tenta.betyg = GetBetyg(tenta);

      return tenta;
   }


   static String GetBetyg(Tenta tenta) {
      // For example, 47 gives U, 48 and 63 give G, and 64 gives VG.
      if (tenta.poäng < 48)      return "U";
      else if (tenta.poäng < 64) return "G";

      return "VG";
   }
}
