package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;

/** The value of a code: a rate (pparTaux) or an amount (pparMontant), either possibly null. */
public class PayeParam {

    private final EOPayeCode code;
    private final BigDecimal pparTaux;
    private final BigDecimal pparMontant;

    public PayeParam(EOPayeCode code, BigDecimal pparTaux, BigDecimal pparMontant) {
        this.code = code;
        this.pparTaux = pparTaux;
        this.pparMontant = pparMontant;
    }

    public EOPayeCode code() {
        return code;
    }

    public BigDecimal pparTaux() {
        return pparTaux;
    }

    public BigDecimal pparMontant() {
        return pparMontant;
    }
}
