/*
 * Holds the sales web service reply, with the same fields as InsertPurchasesResponse. Gson fills
 * such beans by matching JSON keys to field names, so renaming a field loses that value.
 */
package br.com.belrelia.linxintegracaoabraditws.InsertSales;

import br.com.belrelia.linxintegracaoabraditws.modelo.Controller;
import br.com.belrelia.linxintegracaoabraditws.modelo.Data;
import br.com.belrelia.linxintegracaoabraditws.modelo.Uac;

import java.util.List;

public class InsertSalesResponse {
	
	 private Data data;
	    /**
	     * Boxed, so a reply without responseTime leaves it null rather than 0.
	     */
	    private Float responseTime;
	    private Uac uac;
	    private Controller controller;
	    /**
	     * Stays null unless it is set or present in the reply, so getToasts can return null.
	     */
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
