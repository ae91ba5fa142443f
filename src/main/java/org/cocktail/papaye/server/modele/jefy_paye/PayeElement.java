package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;

/**
 * One element of a payslip: a remuneration, or a contribution with the assiette it was computed on
 * (null for a remuneration).
 */
public class PayeElement {

    private final EOPayeCode code;
    private final BigDecimal pelmApayer;
    private final BigDecimal pelmAssiette;

    public PayeElement(EOPayeCode code, BigDecimal pelmApayer, BigDecimal pelmAssiette) {
        this.code = code;
        this.pelmApayer = pelmApayer;
        this.pelmAssiette = pelmAssiette;
    }

    public EOPayeCode code() {
        return code;
    }

    public BigDecimal pelmApayer() {
        return pelmApayer;
    }

    public BigDecimal pelmAssiette() {
        return pelmAssiette;
    }
}
