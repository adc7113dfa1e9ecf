/*
 * Carries an auth flag and a ttl as wrapper types, so both stay null until set rather than false
 * or 0.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class Uac {

    private Boolean auth;
    private Integer ttl;

    public Uac() {
    }

    public Boolean getAuth() {
        return auth;
    }

    public void setAuth(Boolean auth) {
        this.auth = auth;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }
}
