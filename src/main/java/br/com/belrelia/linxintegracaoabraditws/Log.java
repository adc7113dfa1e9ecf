/*
 * Prints the program's log to standard output. AbreLog writes a blank line, a banner with the
 * version text and the time from Rotinas.getDateTime, and the Java version. GravaLog puts "LOG
 * JAVA: " before each message. FechaLog writes the end mark and a blank line, so a run starts with
 * AbreLog and ends with FechaLog.
 */
package br.com.belrelia.linxintegracaoabraditws;

public class Log {

    public  Log() {    }

      public static final String versao = "1.15 - (24/10/2019)";

    public static String getVersaoLog() {
        return "INTEGRACAO LINX MOBILE ABRADIT v" + versao;
    }

    public static void AbreLog(){
      try{

          System.out.println("");
          GravaLog(getVersaoLog() + " - " + Rotinas.getDateTime());
          GravaLog("java version -> " + System.getProperty("java.version"));

      }catch (Exception err){
        GravaLog("Erro na gravacao na abertura do Log java " + err.getMessage());
      }
    }

	  public static void FechaLog(){
	     try{

             GravaLog("LOG JAVA: FIM - " + Rotinas.getDateTime());
             System.out.println("");

	     }catch (Exception err){
           GravaLog("Erro na gravacao ao fechar o Log java " + err.getMessage());
	     }
	  }

    public static void GravaLog(String pMensagem){
      System.out.println("LOG JAVA: " + pMensagem);
    }

}
