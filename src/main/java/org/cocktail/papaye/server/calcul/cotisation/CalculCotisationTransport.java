package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

/**
 * Transport contribution. Its rate depends on where the employer is, so its code comes from the
 * contract's structure (tauxTransport); a structure with none pays nothing. The rate is applied at
 * pourcentTaux percent.
 */
public abstract class CalculCotisationTransport extends CalculCotisationSimple {

    protected void effectuerCalcul(String codeAssiette, BigDecimal baseAssiette, double pourcentTaux) throws Exception {
        String codeTaux = contrat().structure().tauxTransport();
        if (codeTaux != null) {
            calculerCotisation(codeTaux, codeAssiette, baseAssiette, pourcentTaux);
        }
    }
}
