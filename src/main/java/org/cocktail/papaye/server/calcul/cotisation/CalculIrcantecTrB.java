package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;
import java.util.Enumeration;

import org.cocktail.papaye.server.modele.jefy_paye.PayeElement;

/**
 * Ircantec tranche B: from where tranche A stopped up to 8 x PLAFMSSS. Its base is the base bounded
 * by 8 x PLAFMSSS less the assiette of the payslip's tranche A contribution, never past 0: a
 * negative base (a regularisation) gives a tranche B of 0 or less.
 */
public abstract class CalculIrcantecTrB extends CalculCotisationSimple {

    private static final int NOMBRE_PLAFONDS = 8;

    protected void effectuerCalcul(String codeTaux, String codeAssiette, String codeTauxTrancheA, BigDecimal baseAssiette) throws Exception {
        PayeElement trancheA = null;
        Enumeration e = elements().objectEnumerator();
        while (e.hasMoreElements()) {
            PayeElement element = (PayeElement) e.nextElement();
            if (element.code().pcodCode().equals(codeTauxTrancheA)) {
                trancheA = element;
            }
        }
        if (trancheA == null) {
            throw new Exception("Pour la classe " + getClass().getName() + ", la cotisation de tranche A " + codeTauxTrancheA + " n'est pas calculee");
        }

        BigDecimal base = borner(baseAssiette, NOMBRE_PLAFONDS * plafondSecuriteSociale());
        BigDecimal trancheB = base == null ? null : base.subtract(trancheA.pelmAssiette());
        effectuerCalcul(codeTaux, codeAssiette, trancheB == null ? null : base.signum() < 0 ? trancheB.min(BigDecimal.ZERO) : trancheB.max(BigDecimal.ZERO));
    }
}
