package br.com.belrelia.linxintegracaoabraditws.InsertPurchases;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.RefreshToken.SyncServiceRefreshToken;
import br.com.belrelia.linxintegracaoabraditws.modelo.Purchases;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings and purchase fields for one send. setCompras copies the fields into
 * listCompras, and enviaComprasWS posts that list and writes the 0/1 result to a file.
 */
public class SyncServiceInsertPurchases {
	
	private InsertPurchasesResponse pResponsePurchases;
    private String pNomeArquivoSaida;

    private String tokenAtualizacao;
    private String urlToken;
    private String signature;
    private String url;
    private String tokenAutorizacao;
 
    private int entity_id;
    private String invoice_number;
    private String origin_label;
    private String fuel_label;
    private String type_label;
    private String plate;
    private String vin;
    private String renavam;
    private String make_label;
    private String model_label;
    private String version;
    private String color_label;
    private String year;
    private int assembly;
    private String gear;
    private int doors;
	private String purchase_value; 
	private String purchase_date;
	private int flag_status;   
    /**
     * Starts at 0 and is only set after a parsed reply. On a failed send the output file gets 0 on
     * a new instance, or the previous call's value on a reused one.
     */
    private int sucessToInt;


	//Retorna o Objeto da classe
    public InsertPurchasesResponse getpResponse() {
		// Replaced by each enviaComprasWS call. After a failure it may be an empty response with
		// null data, or null when the reply body was empty.
		return pResponsePurchases;
	}

    //Define o objeto da classe
	public void setpResponse(InsertPurchasesResponse pResponse) {
		this.pResponsePurchases = pResponse;
	}

	
	//Retorna o valor do atributo token de atualizacao, conforme colocado no arquivo de entrada
    public String getTokenAtualizacao() {
        return tokenAtualizacao;
    }

    //Define o valor do atributo token de atualizacao, conforme colocado no arquivo de entrada
    public void setTokenAtualizacao(String tokenAtualizacao) {
        this.tokenAtualizacao = tokenAtualizacao;
    }

    
    //Retorna a URL de acesso do servidor de autorizacao que ira fornecer o token de autorizacao (token),conforme colocado no arquivo de entrada
    public String getUrlToken() {
        return urlToken;
    }

    //Define a URL de acesso do servidor de autorizacao que ira fornecer o token de autorizacao (token),conforme colocado no arquivo de entrada
    public void setUrlToken(String urlToken) {
        this.urlToken = urlToken;
    }

    
    //Retorna valor do atributo de assinatura token de autorizacao, que define o tipo de autenticacao conforme colocado no arquivo de entrada
    public String getSignature() {
        return signature;
    }

  //Define o valor do atributo de assinatura token de autorizacao, que define o tipo de autenticacao conforme colocado no arquivo de entrada
    public void setSignature(String signature) {
        this.signature = signature;
    }

    //Retorna endereco do web service conforme colocado no arquivo de entrada
    public String getUrl() {
        return url;
    }

    //Define endereco do web service conforme colocado no arquivo de entrada
    public void setUrl(String url) {
        this.url = url;
    }

    
    //Retorna o valor do token de autorizacao
    public String getTokenAutorizacao() {
        return tokenAutorizacao;
    }

    //Define o valor do token de autorizacao
    public void setTokenAutorizacao(String tokenAutorizacao) {
        this.tokenAutorizacao = tokenAutorizacao;
    }


  //Conteudo do objeto proprio do web service comeca aqui
   

    public int getEntityId() {
        return entity_id;
    }

    public void setEntityId(int entity_id) {
        this.entity_id = entity_id;
    }

    public String getInvoiceNumber() {
        return invoice_number;
    }

    public void setInvoiceNumber(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getOrigin_Label() {
        return origin_label;
    }

    public void setOrigin_Label(String origin_label) {
        this.origin_label = origin_label;
    }

    public String getFuel_Label() {
        return fuel_label;
    }

    public void setFuel_Label(String fuel_label) {
        this.fuel_label = fuel_label;
    }

    public String getType_Label() {
        return type_label;
    }

    public void setType_Label(String type_label) {
        this.type_label = type_label;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public String getMakeLabel() {
        return make_label;
    }

    public void setMakeLabel(String make_label) {
        this.make_label = make_label;
    }

    public String getModelLabel() {
        return model_label;
    }

    public void setModelLabel(String model_label) {
        this.model_label = model_label;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getColorLabel() {
        return color_label;
    }

    public void setColorLabel(String color_label) {
        this.color_label = color_label;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAssembly() {
        return assembly;
    }

    public void setAssembly(int assembly) {
        this.assembly = assembly;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public int getDoors() {
        return doors;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public String getPurchaseValue() {
        return purchase_value;
    }

    public void setPurchaseValue(String purchase_value) {
        this.purchase_value = purchase_value;
    }

    public String getPurchaseDate() {
        return purchase_date;
    }

    public void setPurchaseDate(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public int getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }
    
    public int getSucessToInt() {
        return sucessToInt;
    }

    public void setSucessToInt(int sucessToInt) {
        this.sucessToInt = sucessToInt;
    }
    

	 /**
	  * Cleared once the service accepts it, so every call to enviaComprasWS posts the purchases
	  * added since; with none added the body is "[]".
	  */
	 private List<Purchases> listCompras = new ArrayList<Purchases>();

	    //Método para popular a lista de compras, que ficará dentro do arquivo JSON
	    public void setCompras() {

	    	// Each call appends one entry built from the fields as they stand now. Set the fields
	    	// for the next purchase only after this call; calling twice without changes adds the
	    	// same purchase twice.
	    	Purchases compra = new Purchases();

	        compra.setEntityId(this.getEntityId());
	        compra.setInvoiceNumber(this.getInvoiceNumber());
	        compra.setOrigin_Label(this.getOrigin_Label());
	        compra.setFuel_Label(this.getFuel_Label());
	        compra.setType_Label(this.getType_Label());
	        compra.setPlate(this.getPlate());
	        compra.setVin(this.getVin());
	        compra.setRenavam(this.getRenavam());
	        compra.setMakeLabel(this.getMakeLabel());
	        compra.setModelLabel(this.getModelLabel());
	        compra.setVersion(this.getVersion());
	        compra.setColorLabel(this.getColorLabel());
	        compra.setYear(this.getYear());
	        compra.setAssembly(this.getAssembly());
	        compra.setGear(this.getGear());
	        compra.setDoors(this.getDoors());
	        compra.setPurchaseValue(this.getPurchaseValue());
	        compra.setPurchaseDate(this.getPurchaseDate());
	        compra.setFlag_status(this.getFlag_status());

	        listCompras.add(compra);
	    }
	    
	    //Método para converter para 0 Falso e 1 Verdadeiro para chamada no 4GL e APP
	    public static int booleanToInt(boolean success){   
	    return success ? 1 : 0;
	    }
	    

	    //Método para enviar a lista de compras via POST ao web service e gravar o resultado no arquivo de saida
	    public void enviaComprasWS(String pNomeArquivoEntrada ) {   

	        Log.AbreLog();
	         Log.GravaLog("Processando envio metodo Purchases... ");
	         // The output path comes from the input path, e.g. "compras_ent.txt" becomes
	         // "compras_sai.txt", and every "_ent" is replaced. A null name throws here, outside
	         // the try, so no output file is written.
	         pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");
	         this.setSucessToInt(0);

	         String sRetorno="";
	         String sEnvio="";
	         
	         // Runs outside the try, so anything thrown while fetching the token skips both the
	         // catch and the finally, and no output file is written.
	         setTokenAutorizacao(SyncServiceRefreshToken.buscaTokenAutorizacao(this.getTokenAtualizacao(),this.getUrlToken()));

	        pResponsePurchases = new InsertPurchasesResponse();
	        Gson gson = new Gson();
	       
	          try {
	              Log.GravaLog("Parametros de chamada InsertPurchases: ");
	                       
	            // Token and signature are logged only as "null" or "****", which keeps their
	            // values out of the log.
	            Log.GravaLog("token de autorizacao: " + (this.getTokenAutorizacao() == null ? "null" : "****"));
	            Log.GravaLog("signature: " + (this.getSignature() == null ? "null" : "****"));
	            Log.GravaLog("entityId: " + this.getEntityId());
	            Log.GravaLog("URL: " + this.getUrl());     
	                        
	          System.out.println(getUrl());           
	          
	          Log.GravaLog("Acessando Web Service.. ");
	              URL url = new URL(this.getUrl());
	              

	                 sEnvio = gson.toJson(listCompras);
	                 Log.GravaLog("Dados de envio: " + sEnvio);




	              // Request headers must be set before getOutputStream, because the connection
	              // opens there and later setRequestProperty calls throw IllegalStateException.
	              HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	              conn.setRequestMethod("POST");
	              conn.setDoOutput(true);
	              conn.setRequestProperty("token",this.getTokenAutorizacao());
	              conn.setRequestProperty("signature",this.getSignature());
	              conn.setRequestProperty("Content-Type", "application/json");
	              conn.setRequestProperty("Cache-Control", "no-cache");
	              OutputStream comprasWSJson = conn.getOutputStream();
	              comprasWSJson.write(sEnvio.getBytes("UTF-8"));
	              comprasWSJson.flush();
	              

	             Log.GravaLog("Acessando Web Service...");
	               // Only 200 and 201 count as accepted. Any other status throws, the catch logs
	               // it, and the finally still writes sucessToInt, reset to 0 above.
	               if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK ) {
	              if (pResponsePurchases.getData() != null) {
	                  pResponsePurchases.getData().setSuccess(false);
	              }
	               Log.GravaLog("Erro ao acessar Web Service..." + conn.getResponseCode());
	               System.out.println(conn.getResponseCode());
	              
	                  throw new RuntimeException("Erro ao acessar o webservice : " + conn.getResponseCode());
	              
	              }
	              
	              
	              Log.GravaLog("Preparando dados de retorno...");
	              BufferedReader br1 = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
	              StringBuilder sb = new StringBuilder();
	              int c;

	              while ((c = br1.read()) >= 0) {
	                  sb.append((char) c);
	                  
	              }

	              sRetorno = sb.toString();

	              Log.GravaLog("Dados de retorno: " + sRetorno);
	              System.out.println(sRetorno);
	              conn.disconnect();
	                            
	              Type collectionType = new TypeToken<InsertPurchasesResponse>() {
	              }.getType();
	             
	              // A body without data, or with a null success, throws below. The catch then
	              // leaves sucessToInt at 0. An empty body makes fromJson return null and fails
	              // the same way.
	              pResponsePurchases = gson.fromJson(sRetorno, collectionType);
	              // From here sRetorno holds "true" or "false", which the finally prints. After
	              // earlier failures it prints the raw body or an empty string.
	              sRetorno = pResponsePurchases.getData().getSuccess().toString();
	              sucessToInt = booleanToInt(pResponsePurchases.getData().getSuccess());
	              this.setSucessToInt(sucessToInt);
	              if (sucessToInt == 1) {
	                  listCompras.clear();
	              }

	              Log.GravaLog("Retorno Purchases convertido para 4GL: " + sucessToInt);


	              Log.GravaLog("Envio Purchases Finalizado");


	            } catch (Exception erro) {
	              Log.GravaLog("Erro " + erro.getMessage());

	        } finally {

	            try {
	                // Runs after success and after caught errors alike. It overwrites the file
	                // with sucessToInt as text, "1" or "0" after a parsed reply, for the 4GL
	                // caller.
	                FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
	                OutputStreamWriter osw = new OutputStreamWriter(fos);
	                osw.write(String.valueOf(this.getSucessToInt()));
	                osw.close();
	              } catch (Exception e) {
	                  Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
	                  Log.GravaLog("");
	                  e.printStackTrace();
	              }
	            // After a failure this logs the empty response created before the call, or "null"
	            // when parsing gave null.
	            Log.GravaLog("Saida do Envio Purchases" + gson.toJson(pResponsePurchases));
	            System.out.println(sRetorno);
	        }
	  }
}
