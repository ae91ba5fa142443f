import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

/**
 * Patronale contribution from fixed rate and assiette codes, applied to the preparation's
 * payeBssmois.
 */
public class RegimeGeneral_AllocationFamiliale_Patronale extends CalculCotisationSimple
{
	private static String TAUX ="TXALFRGP";
	private static String TAUX_ASSIETTE ="ASALFRGP";
	
    /** Cree une assiette et une cotisation Patronale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
    		super.calculer(parametres);
    		// Any exception, including one from super.calculer, reaches the caller unchanged.
    		effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
    		return resultats();
		} catch (Exception e) {
			throw e;
		}
    }        
}
