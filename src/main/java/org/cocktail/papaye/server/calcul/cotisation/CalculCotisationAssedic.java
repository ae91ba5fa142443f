/*
 * Bounds the base at four times PLAFMSSS on either side before the shared calculation: with
 * PLAFMSSS 2773, a base of -30000 becomes -11092.
 */
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/** Unemployment-insurance contribution: the base is bounded by 4 x PLAFMSSS. */
public abstract class CalculCotisationAssedic extends CalculCotisationSimple {

    private static final int NOMBRE_PLAFONDS = 4;

    protected void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette) throws Exception {
        super.effectuerCalcul(codeTaux, codeAssiette, borner(baseAssiette, NOMBRE_PLAFONDS * plafondSecuriteSociale()));
    }
}
