package org.cocktail.papaye.server.metier.jefy_paye;

import com.webobjects.eocontrol.EOEditingContext;

import java.util.Enumeration;

import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * A payroll code (rate, assiette, ceiling or element) and the parameter in force for it, null when
 * the code has none.
 */
public class EOPayeCode {

    private final String pcodCode;
    private PayeParam parametreValide;

    public EOPayeCode(String pcodCode) {
        this.pcodCode = pcodCode;
    }

    /** The code registered in the editing context under this name, null when there is none. */
    public static EOPayeCode rechercherCode(EOEditingContext ec, String code) {
        Enumeration e = ec.registeredObjects().objectEnumerator();
        while (e.hasMoreElements()) {
            Object objet = e.nextElement();
            if (objet instanceof EOPayeCode && ((EOPayeCode) objet).pcodCode().equals(code)) {
                return (EOPayeCode) objet;
            }
        }
        return null;
    }

    public String pcodCode() {
        return pcodCode;
    }

    public PayeParam parametreValide() {
        return parametreValide;
    }

    public void setParametreValide(PayeParam parametreValide) {
        this.parametreValide = parametreValide;
    }
}
