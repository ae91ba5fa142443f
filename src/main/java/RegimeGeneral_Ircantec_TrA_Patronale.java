import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;
import java.util.Enumeration;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrA;
import org.cocktail.papaye.server.modele.jefy_paye.PayeElement;

public class RegimeGeneral_Ircantec_TrA_Patronale extends CalculIrcantecTrA {
	 
    private static String TAUX = "TXIRCTAP";
    private static String TAUX_ASSIETTE = "ASIRCTAP";
    private static String SFT = "REMUNSFT";
   
    /** Cree une assiette et une cotisation patronale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // The SFT total is passed as a fourth argument and is null when there is none.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois(), montantSFT());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Sums pelmApayer over the elements coded SFT. For example, 50.00 and 25.00 give 75.00. No
     * such element, or amounts summing to 0, give null rather than 0.
     */
    private BigDecimal montantSFT() {
        BigDecimal montantSFT = new BigDecimal(0);
        Enumeration e = elements().objectEnumerator();
        while (e.hasMoreElements()) {
            PayeElement element = (PayeElement) e.nextElement();
            // pcodCode must not be null, and a null pelmApayer on a match throws.
            if (element.code().pcodCode().equals(SFT)) {
                montantSFT = montantSFT.add(element.pelmApayer());
            }
        }
        if (montantSFT.doubleValue() == 0)
            return null;
        else 
        	return montantSFT;         
    }
}
