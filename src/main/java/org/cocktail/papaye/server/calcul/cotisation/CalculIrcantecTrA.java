package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Ircantec tranche A: the base is bounded by PLAFMSSS. The SFT stays in tranche A, so a non-null
 * SFT total raises the bound to PLAFMSSS + SFT.
 */
public abstract class CalculIrcantecTrA extends CalculCotisationSimple {

    protected void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette, BigDecimal montantSFT) throws Exception {
        double plafond = plafondSecuriteSociale() + (montantSFT == null ? 0 : montantSFT.doubleValue());
        effectuerCalcul(codeTaux, codeAssiette, borner(baseAssiette, plafond));
    }
}
