// Objekt för att hålla information om en tentamen
//        {Data: personnummer, poäng, betyg}
class Tenta {
   /**
    * Fields are set by ReadTenta; betyg is derived from poäng.
    */
   public String personnummer;
   public int    poäng;
   public String betyg;
}
