import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationPlafonnee;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Subclasses give only the rate and assiette codes. Every call loads the PLAFOND_SS ceiling before
 * calculating.
 */
public abstract class RegimeGeneral_Fnal_Plafonnee extends CalculCotisationPlafonnee {
	
    private static String PLAFOND_SS = "PLAFMSSS";

    /** Cree une assiette et une cotisation Patronale prenant comme valeur le taux et l'assiette definis par
     * ceux definis lors de la preparation du fichierUtilisateur effectue lors de la phase de preparation */
     
    public NSDictionary calculer(NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
			// Must run before effectuerCalcul so that the ceiling is set for this call. Any
			// failure stops the calculation.
			preparerParametres();
            effectuerCalcul(codeTaux(), codeTauxAssiette(), preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }

	protected abstract String codeTaux();
	protected abstract String codeTauxAssiette();
	
	
    /**
     * The ceiling is read from pparMontant, not pparTaux. A missing parameter or a null amount
     * throws.
     */
    private void preparerParametres() throws Exception {
        // on verifie le plafond de securite sociale (soit le code)
        PayeParam parametrePlafond = parametrePourCode(PLAFOND_SS);
        if (parametrePlafond == null) {
            throw new Exception("Pour la classe RegimeGeneral_Fnal_Patronale, le plafond de securite sociale " + PLAFOND_SS +" n'est pas defini");
        }

        // on recupere la valeur
        BigDecimal plafond = parametrePlafond.pparMontant();
        if (plafond == null) {
            throw new Exception("Pour la classe RegimeGeneral_Fnal_Patronale, la valeur du plafond de securite sociale n'est pas definie");
        }

        // on affecte le plafond a la classe emettrice
        setPlafondSS(plafond.doubleValue());
    }
    
   
    
}
