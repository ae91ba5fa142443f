import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

/**
 * Salariale contribution from fixed rate and assiette codes, applied to the preparation's
 * payeBssmois.
 */
public class RegimeGeneral_Veuvage_Salariale extends CalculCotisationSimple
{
    private static String TAUX = "TXVEURGS";
    private static String TAUX_ASSIETTE = "ASVEURGS";
           
    /** Cree une assiette et une cotisation salariale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception
    {
        try {
            super.calculer(parametres);
            // Exceptions from super.calculer or the calculation reach the caller unchanged.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }
}
