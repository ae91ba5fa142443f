package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/** Contribution whose base is bounded by the ceiling that the subclass sets with setPlafondSS. */
public abstract class CalculCotisationPlafonnee extends CalculCotisationSimple {

    private double plafondSS;

    public void setPlafondSS(double plafondSS) {
        this.plafondSS = plafondSS;
    }

    protected void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette) throws Exception {
        super.effectuerCalcul(codeTaux, codeAssiette, borner(baseAssiette, plafondSS));
    }
}
