import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

/**
 * Patronale accident-at-work contribution. The rate code comes from the contract's structure, not
 * a constant; the assiette rate comes from TAUX_ASSIETTE.
 */
public class RegimeGeneral_AccidentTravail_Patronale extends ModeleCalcul {

	private double tauxAssiette;
	private static String TAUX_ASSIETTE ="ASATRRGP";

	/** Cree une assiette et une cotisation Patronale prenant comme valeur le taux et l'assiette definis par
	 * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
	 
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
    	try {
    		super.calculer(parametres);
    		
    		// A structure with no risqueAccidentTravail gets no contribution, and the results are
    		// returned as they stand.
    		if (contrat().structure().risqueAccidentTravail() == null)	{
    			return resultats();
    		}

    		String codeTauxAT = contrat().structure().tauxAccidentTravail();
    		// A null rate code is an error once a risk is set. With a code but a zero base,
    		// nothing is added.
    		if (codeTauxAT == null || preparation().payeBssmois().doubleValue() == 0) {
    			if (codeTauxAT == null) {
    				throw new Exception("Dans la classe RegimeGeneral_AccidentTravail_Patronale, le code taux Accident du travail pour le contrat " +contrat() + " est nul alors que le contrat indique un risque Accident du Travail");
    			}
    		}
    		else {
    			effectuerCalcul(codeTauxAT, TAUX_ASSIETTE, preparation().payeBssmois());			
    		}

    		return resultats();
		} catch (Exception e) {
			throw e;
		}
	}    

    private void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal baseAssiette) throws Exception
    {
    	// On recherche le code parmi la liste des codes devant etre suivis
    	EOPayeCode code = EOPayeCode.rechercherCode(editingContext(), codeTaux);
    	if (code == null)	{
    		throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le code " + codeTaux + " n'est pas defini");
		}
    	
    	// On recherche si le code dispose d'un parametre valide
    	PayeParam parametreCode = code.parametreValide();
    	if (parametreCode == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le parametre associe au " + codeTaux + " n'est pas defini");
		}
    	
    	// On verifie que le parametre a une valeur
    	if (parametreCode.pparTaux() == null) {
			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux  a une valeur nulle");
		}
    	
    	// On recupere la valeur du parametre
    	double taux = parametreCode.pparTaux().doubleValue();

        // Looked up only while still 0, then kept on the instance for later calls. A parameter
        // worth 0 is looked up again each time.
        if (tauxAssiette == 0)	{
			PayeParam parametreAssiette = parametrePourCode(codeAssiette);
			if (parametreAssiette == null) {
    			throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux de l'assiette" + codeAssiette + " n'est pas defini");
			}
			
			// On verifie que le parametre a une valeur
			if (parametreAssiette.pparTaux() == null) {
				throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, le taux de l'assiette a une valeur nulle");
			}
			
			// On recupere la valeur du parametre
			tauxAssiette = parametreAssiette.pparTaux().doubleValue();
        }
		
        if (baseAssiette == null) {
            throw new Exception("Pour la classe RegimeGeneral_AccidentTravail_Patronale, la base de l'assiette" + codeAssiette + " n'est pas definie");
        }
		
		// The base keeps its sign: a negative base gives a credit. Example: base -2000, tauxAssiette
		// 100 and taux 1.5 give assiette -2000 and result -30.
		double assiette = baseAssiette.doubleValue() * (tauxAssiette/100);
		double result = assiette * (taux/100);

        // Both amounts are set to two decimals, half-down, from the exact binary value of the
        // double.
        ajouterCotisation(parametreCode.code(), new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_DOWN), new BigDecimal(assiette).setScale(2, BigDecimal.ROUND_HALF_DOWN));
    }
}
