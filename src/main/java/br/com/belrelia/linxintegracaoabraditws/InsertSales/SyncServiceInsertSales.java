/*
 * Queues vehicle sale records and posts them as one JSON array to a web service, then writes the
 * outcome as "1" or "0" to an output file. A caller fills the per-sale fields through the setters
 * and calls setVendas, which snapshots those fields into a Sales object appended to a pending
 * list. enviaVendasWS then exchanges the refresh token for an authorization token through
 * SyncServiceRefreshToken, POSTs the whole list with token and signature headers, and parses the
 * reply into InsertSalesResponse. The list and all fields live on the instance, so sales are sent
 * only if setVendas ran before enviaVendasWS, and unsent sales stay queued for the next send.
 */
package br.com.belrelia.linxintegracaoabraditws.InsertSales;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.RefreshToken.SyncServiceRefreshToken;
import br.com.belrelia.linxintegracaoabraditws.modelo.Sales;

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

public class SyncServiceInsertSales {

	/**
	 * Starts each send as an empty InsertSalesResponse and is replaced by the parsed reply; the
	 * finally block logs whatever it holds at that point, including null.
	 */
	private InsertSalesResponse pResponseSales;
	/**
	 * Passed with urlToken to buscaTokenAutorizacao at the start of every send, and the result
	 * overwrites tokenAutorizacao, so a value set through setTokenAutorizacao beforehand does not
	 * reach the request.
	 */
	private String  tokenAtualizacao;
	private String  urlToken;
	private String  signature;
	private String  url;
	private String  tokenAutorizacao;
	/**
	 * The fields from here to flag_status mirror Sales and are copied by setVendas; nothing clears
	 * them after a copy, so a value not reset before the next setVendas carries over from the
	 * previous sale.
	 */
	private int 	entity_id;
	private int 	invoice_number;
	private String 	plate;
	private String  vin;
	private String 	renavam;
	private String  type;
	private String  vehicle_remote_id;
	private String 	make_label;
	private String  model_label;
	private String  version_label;
	private int  	assembly;
	private String  year;
	private String  color_label;
	private String  mileage;
	private int  	doors;
	private String 	public_price;
	private String  purchase_value;
	private String 	seller_name;
	private String 	sale_value;
	private String 	sale_date;
	private String  emission_date;
	private String 	cpf_cnpj;
	private String  client_name;
	private String  address;
	private int  	n;
	private String  city_label;
	private String  uf_label;
	private String  phone_number1;
	private String  phone_number2;
	private String  phone_number3;
	private String  zip;
	private int 	flag_status;
	/**
	 * Holds 1 only when the service's reply reports success, otherwise 0; this is the value
	 * written to the output file.
	 */
	private int     sucessToInt ;
	/**
	 * Derived from the input file name on each enviaVendasWS call.
	 */
	private String  pNomeArquivoSaida;
	
	public InsertSalesResponse getpResponse() {
		return pResponseSales;
	}


	public void setpResponse(InsertSalesResponse pResponse) {
		this.pResponseSales = pResponse;
	}


	public String getTokenAtualizacao() {
		return tokenAtualizacao;
	}


	public void setTokenAtualizacao(String tokenAtualizacao) {
		this.tokenAtualizacao = tokenAtualizacao;
	}
	
	
	public String getUrlToken() {
		return urlToken;
	}



	public void setUrlToken(String urlToken) {
		this.urlToken = urlToken;
	}


	public String getSignature() {
		return signature;
	}


	public void setSignature(String signature) {
		this.signature = signature;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public String getTokenAutorizacao() {
		return tokenAutorizacao;
	}


	public void setTokenAutorizacao(String tokenAutorizacao) {
		this.tokenAutorizacao = tokenAutorizacao;
	}


	public int getEntity_id() {
		return entity_id;
	}


	public void setEntity_id(int entity_id) {
		this.entity_id = entity_id;
	}


	public int getInvoice_number() {
		return invoice_number;
	}


	public void setInvoice_number(int invoice_number) {
		this.invoice_number = invoice_number;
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


	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}


	public String getVehicleRemoteId() {
		return vehicle_remote_id;
	}


	public void setVehicleRemoteId(String vehicle_remote_id) {
		this.vehicle_remote_id = vehicle_remote_id;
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


	public String getVersion_label() {
		return version_label;
	}


	public void setVersion_label(String version_label) {
		this.version_label = version_label;
	}


	public int getAssembly() {
		return assembly;
	}


	public void setAssembly(int assembly) {
		this.assembly = assembly;
	}


	public String getYear() {
		return year;
	}


	public void setYear(String year) {
		this.year = year;
	}


	public String getColorLabel() {
		return color_label;
	}


	public void setColorLabel(String color_label) {
		this.color_label = color_label;
	}


	public String getMileage() {
		return mileage;
	}


	public void setMileage(String mileage) {
		this.mileage = mileage;
	}


	public int getDoors() {
		return doors;
	}


	public void setDoors(int doors) {
		this.doors = doors;
	}


	public String getPublicPrice() {
		return public_price;
	}


	public void setPublicPrice(String public_price) {
		this.public_price = public_price;
	}


	public String getPurchase_Value() {
		return purchase_value;
	}


	public void setPurchase_Value(String purchase_value) {
		this.purchase_value = purchase_value;
	}


	public String getSellerName() {
		return seller_name;
	}


	public void setSellerName(String seller_name) {
		this.seller_name = seller_name;
	}


	public String getEmissionDate() {
		return emission_date;
	}


	public void setEmissionDate(String emission_date) {
		this.emission_date = emission_date;
	}


	public String getSaleValue(){
		return sale_value;
	}


	public void setSaleValue(String sale_value) {
		this.sale_value = sale_value;
	}


	public String getSaleDate() {
		return sale_date;
	}	


	public void setSaleDate(String sale_date) {
		this.sale_date = sale_date;
	}


	public String getCpfCnpj() {
		return cpf_cnpj;
	}


	public void setCpfCnpj(String cpf_cnpj) {
		this.cpf_cnpj = cpf_cnpj;
	}


	public String getClientName() {
		return client_name;
	}


	public void setClientName(String client_name) {
		this.client_name = client_name;
	}


	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public int getN() {
		return n;
	}


	public void setN(int n) {
		this.n = n;
	}


	public String getCityLabel() {
		return city_label;
	}


	public void setCityLabel(String city_label) {
		this.city_label = city_label;
	}


	public String getUfLabel() {
		return uf_label;
	}


	public void setUfLabel(String uf_label) {
		this.uf_label = uf_label;
	}


	public String getPhoneNumber1() {
		return phone_number1;
	}


	public void setPhoneNumber1(String phone_number1) {
		this.phone_number1 = phone_number1;
	}


	public String getPhoneNumber2() {
		return phone_number2;
	}


	public void setPhoneNumber2(String phone_number2) {
		this.phone_number2 = phone_number2;
	}


	public String getPhoneNumber3() {
		return phone_number3;
	}


	public void setPhoneNumber3(String phone_number3) {
		this.phone_number3 = phone_number3;
	}


	public String getZip() {
		return zip;
	}


	public int getFlag_status() {
		return flag_status;
	}

	
	public void setFlag_status(int flag_status) {
		this.flag_status = flag_status;
	}	
	
	
	public void setZip(String zip) {
		this.zip = zip;
	}


	public int getSucessToInt() {
		return sucessToInt;
	}


	public void setSucessToInt(int sucessToInt) {
		this.sucessToInt = sucessToInt;
	}

	
	/**
	 * Each setVendas call appends. The list is cleared once the service accepts it, so a later
	 * enviaVendasWS on the same instance sends only the entries queued since.
	 */
	private List<Sales> listVendas = new ArrayList<Sales>();	
	/**
	 * Builds a new Sales from the current field values and appends it, so calling it twice without
	 * changing fields queues the same sale twice; the whole pending list is logged as JSON each
	 * time, so each log entry grows with the queue.
	 */
	public void setVendas(){		
    	Gson gson = new Gson();
    	Sales venda = new Sales();    	
		venda.setEntity_id(getEntity_id());
		venda.setInvoice_number(getInvoice_number());
		venda.setPlate(getPlate());
		venda.setVin(getVin());
		venda.setRenavam(getRenavam());
		venda.setType(getType());
		venda.setVehicleRemoteId(getVehicleRemoteId());
		venda.setMakeLabel(getMakeLabel());
		venda.setModelLabel(getModelLabel());
		venda.setVersion_label(getVersion_label());
		venda.setAssembly(getAssembly());
		venda.setYear(getYear());
		venda.setColorLabel(getColorLabel());
		venda.setMileage(getMileage());
		venda.setDoors(getDoors());
		venda.setPublicPrice(getPublicPrice());
		venda.setPurchase_Value(getPurchase_Value());
		venda.setSellerName(getSellerName());
		venda.setSaleValue(getSaleValue());
		venda.setSaleDate(getSaleDate());
		venda.setEmissionDate(getEmissionDate());
		venda.setCpfCnpj(getCpfCnpj());
		venda.setClientName(getClientName());
		venda.setAddress(getAddress());
		venda.setN(getN());
		venda.setCityLabel(getCityLabel());
		venda.setUfLabel(getUfLabel());
		venda.setPhoneNumber1(getPhoneNumber1());
		venda.setPhoneNumber2(getPhoneNumber2());
		venda.setPhoneNumber3(getPhoneNumber3());
		venda.setZip(getZip());
		venda.setFlag_status(getFlag_status());
		Log.GravaLog("Dados armazenados para envio Sales: " + gson.toJson(venda));
		listVendas.add(venda);
		Log.GravaLog("Lista Sales: " + gson.toJson(listVendas));
	}
	
	/**
	 * Maps true to 1 and false to 0, the form written to the output file.
	 */
	public static int booleanToInt(boolean success){
		return success ? 1 : 0;		
	}	
	
	public void enviaVendasWS(String pNomeArquivoEntrada){		
		// Inicio arquivo Log
		Log.AbreLog();
		Log.GravaLog("Processando envio metodo Sales... ");

		// Replaces every "_ent" in the name, e.g. "venda_ent.txt" becomes "venda_sai.txt"; a name
		// without "_ent" is used unchanged, so the output overwrites the input file, and a null
		// name throws here, before the try, so no output file is written.
		pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");
		// Reset so a success from an earlier call on the same instance cannot leak into this
		// call's output file.
		setSucessToInt(0);
		
		String sRetorno   = null;
		String sEnvio     = null;		

    	// Armazena token de autorizacao obtido a partir do token de atualizacao
    	setTokenAutorizacao(SyncServiceRefreshToken.buscaTokenAutorizacao(getTokenAtualizacao(),getUrlToken()));
    	
    	// Variaveis
    	pResponseSales = new InsertSalesResponse(); 		
    	Gson  gson = new Gson();
    	 
		// Every failure inside is only logged. The finally block always writes sucessToInt, which
		// was reset to 0 above, so a failed call writes 0.
		try {

			Log.GravaLog("Parametros de chamada InsertSales: ");
			// Token and signature are logged only as present or null, never by value.
			Log.GravaLog("token de autorizacao: " + (getTokenAutorizacao() != null ? "****" : "null"));
			Log.GravaLog("signature: " + (getSignature() != null ? "****" : "null"));
			Log.GravaLog("entityId: " + getEntity_id());
			Log.GravaLog("URL: " + getUrl());

			// Acessa URL base
			System.out.println(getUrl());
			Log.GravaLog("Acessando Web Service.. ");
			// Built inside the try, so a malformed URL ends in the catch and the output file still
			// receives 0.
			URL url = new URL(getUrl());							
 	        
 	        // Gravando dados de envio
    		sEnvio = gson.toJson(listVendas);
			Log.GravaLog("Dados de envio: " + sEnvio);
 	        
    		// Preparando envio de dados
 	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
 	        conn.setRequestMethod("POST");
 	        // Required before getOutputStream so the connection accepts a request body.
 	        conn.setDoOutput(true);
 	        conn.setRequestProperty("token", getTokenAutorizacao());
 	        conn.setRequestProperty("signature", getSignature());
 	        conn.setRequestProperty("Content-Type", "application/json");
 	        conn.setRequestProperty("Cache-Control", "no-cache");
 	         	        
 	        // Envia dados
 	        OutputStream vendasWSJson = conn.getOutputStream();
 	        // JSON goes out as UTF-8, whatever the platform default charset.
 	        vendasWSJson.write(sEnvio.getBytes("UTF-8"));
 	        // The stream is only flushed; the request completes when getResponseCode is called
 	        // below.
 	        vendasWSJson.flush();
 	        
 	        Log.GravaLog("Acessando Web Service...");
  
 	        // Valida acesso com sucesso
 	        if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK) {

 	        	// Only 200 and 201 count as reached; any other status, or an exception thrown
 	        	// while handling it, ends in the catch, so sucessToInt stays 0 and listVendas
 	        	// keeps its entries for a later attempt.
 	        	pResponseSales.getData().setSuccess(false);
 	            	
 	            Log.GravaLog("Erro ao acessar Web Service..." + conn.getResponseCode());
 	            System.out.println(conn.getResponseCode());
 	            throw new RuntimeException("Erro ao acessar o webservice : " + conn.getResponseCode());
 	        }
 	 
 	        Log.GravaLog("Preparando dados de retorno...");
 	        
 	        // Leitura das informacoes de retorno
 	        BufferedReader br1 = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
 	        // Holds each value returned by read, an int so that -1 can mark end of stream.
 	        int c;
 	        StringBuilder sb = new StringBuilder();

 	        // Reads one char at a time until -1 (end of stream), decoded as UTF-8.
 	        while ((c = br1.read()) >= 0) {	            
 	        	// The cast is exact because BufferedReader.read returns one UTF-16 char value.
 	        	sb.append((char) c);	            
 	        }

 	        // Atribui dados de retorno para variavel sRetorno
 	        sRetorno = sb.toString();

 	        Log.GravaLog("Dados de retorno: " + sRetorno);
 	        System.out.println( sRetorno );
 	        conn.disconnect();
  
 	        // Le stringbuf no objeto de controle  		      
	        // Define formato Json que sera atribuido
 	        Type collectionType = new TypeToken<InsertSalesResponse>(){}.getType();
 	        // Gson returns null for an empty body, in which case the getData call below throws and
 	        // the catch leaves 0 in the file.
 	        pResponseSales = gson.fromJson(sRetorno, collectionType);

 	        // Parse Boolean to String 
 	        sRetorno = pResponseSales.getData().getSuccess().toString();
 	        
 	        // Parse BoolToInteger
 	        sucessToInt = booleanToInt(pResponseSales.getData().getSuccess());
 	        setSucessToInt(sucessToInt);
 	        // The queue is cleared only on reported success, so a reply with success false resends
 	        // the same sales on the next call.
 	        if (sucessToInt == 1) {
 	        	listVendas.clear();
 	        }
 	        
 	        Log.GravaLog("Retorno Sales convertido para 4GL: " + sucessToInt);
 	        Log.GravaLog("Envio Sales Finalizado");
 		} catch (Exception erro) {
			// Only the message is logged; the method returns normally after the finally, so
			// callers learn the outcome from the output file, not from an exception.
			Log.GravaLog("Erro " + erro.getMessage());
		} finally {

			/* Grava arquivo de retorno - Criar uma variavel para receber valor do arquivo - No 4gl */
			try {
			    // Runs in finally, so the file is created or overwritten after success and after
			    // every failure caught above; the writer uses the platform default charset, which
			    // does not change the digits "0" and "1".
			    FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
			    OutputStreamWriter osw = new OutputStreamWriter(fos);
			    
		        /* Grava em Disco o retorno para retornar ao 4GL */
		        osw.write(String.valueOf(getSucessToInt()));
		        
		        osw.close();
		        
			} catch (Exception e) {
				// A failure to write the output file is only logged, so the caller finds no file
				// or a stale one.
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
			}
		    
			// Grava dados de retorno
			Log.GravaLog("Saida do Envio Sales" + gson.toJson(pResponseSales));
			// Prints null if the request failed before the body was read, the raw body if parsing
			// failed, otherwise "true" or "false".
			System.out.println (sRetorno);
  		}		
	}
}
