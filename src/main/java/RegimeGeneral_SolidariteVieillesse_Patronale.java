/*
 * Computes the employer old-age solidarity contribution by passing a rate code, a base-rate code
 * and the month's base to the inherited simple contribution calculation, then returning its
 * results.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

/**
 * Cotisation Patronale de Solidarite Vieillesse du Regime General<br>
 * 
 * 
 */

public class RegimeGeneral_SolidariteVieillesse_Patronale extends CalculCotisationSimple {

    private static String TAUX = "TXSLVRGP";
    private static String TAUX_ASSIETTE = "ASSLVRGP";
   
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }

}
