/*
 * Holds the purchases web service reply, which SyncServiceInsertPurchases fills with Gson. Gson
 * matches JSON keys to these field names, so renaming a field loses that value.
 */
package br.com.belrelia.linxintegracaoabraditws.InsertPurchases;

import br.com.belrelia.linxintegracaoabraditws.modelo.Controller;
import br.com.belrelia.linxintegracaoabraditws.modelo.Data;
import br.com.belrelia.linxintegracaoabraditws.modelo.Uac;

import java.util.List;

public class InsertPurchasesResponse {

	/**
	 * Left null when the reply lacks this key. enviaComprasWS then fails reading success and
	 * writes 0.
	 */
	private Data data;
    private Float responseTime;
    private Uac uac;
    private Controller controller;
    /**
     * Stays null when the reply has no toasts key, so getToasts may return null.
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
