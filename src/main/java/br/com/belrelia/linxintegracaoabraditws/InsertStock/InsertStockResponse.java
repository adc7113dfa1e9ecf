/*
 * Holds the JSON reply of the stock insert call, which Gson fills in
 * SyncServiceInsertStock.enviaEstoqueWS. Only data is read there, and its success flag decides the
 * digit written to the output file. responseTime, uac, controller and toasts are only carried
 * along and show up when the object is logged back as JSON.
 */
package br.com.belrelia.linxintegracaoabraditws.InsertStock;

import br.com.belrelia.linxintegracaoabraditws.modelo.Controller;
import br.com.belrelia.linxintegracaoabraditws.modelo.Data;
import br.com.belrelia.linxintegracaoabraditws.modelo.Uac;

import java.util.List;

public class InsertStockResponse {
	
	private Data data;
	private Float responseTime;
	private Uac uac;
	private Controller controller;
	private List<Object> toasts = null;
	
	public Data getData() {
	    return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    
	public Float getResponseTime() {
		return responseTime;
	}
	
	public void setResponseTime(Float responseTime) {
		this.responseTime = responseTime;
	}
	
	public Uac getUac() {
		return uac;
	}
	
	public void setUac(Uac uac) {
		this.uac = uac;
	}
	
	public Controller getController() {
		return controller;
	}
	
	public void setController(Controller controller) {
		this.controller = controller;
	}
	
	public List<Object> getToasts() {
		return toasts;
	}
	
	public void setToasts(List<Object> toasts) {
		this.toasts = toasts;
	}
    
}
