/*
 * Runs payslips through LanceurCalcul on the reference parameters, which each test may first
 * change or trim, and compares the returned contributions by code. Payslips are written inline as
 * 'key=value;' strings with short class names, except the example payslip read as a resource.
 * Failures pass only when the exception message names both the class and the expected text.
 */
package org.cocktail.papaye.server.moteur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.cocktail.papaye.server.modele.jefy_paye.PayeElement;
import org.junit.jupiter.api.Test;

/** Payslips computed as the start computes them, on the reference parameters (PLAFMSSS 2773). */
class LanceurCalculTest {

    private static Properties lire(String ressource) throws Exception {
        Properties proprietes = new Properties();
        try (InputStream flux = LanceurCalculTest.class.getResourceAsStream(ressource)) {
            proprietes.load(flux);
        }
        return proprietes;
    }

    /** The reference parameters, each modification "CODE=valeur" put, each "-CODE" removed. */
    private static LanceurCalcul lanceur(String... modifications) throws Exception {
        Properties parametres = lire("/parametres.properties");
        for (String modification : modifications) {
            // '-CODE' removes the code entirely, while 'CODE=' keeps it with an empty value, which
            // the launcher registers without a parameter.
            if (modification.startsWith("-")) {
                parametres.remove(modification.substring(1));
            } else {
                parametres.load(new StringReader(modification));
            }
        }
        return new LanceurCalcul(parametres);
    }

    /** code -> "assiette montant" of each contribution of the payslip. */
    private static Map<String, String> calculer(LanceurCalcul lanceur, Properties bulletin) throws Exception {
        // Insertion order keeps the calculation order, which the toString comparisons rely on.
        Map<String, String> cotisations = new LinkedHashMap<String, String>();
        Enumeration e = lanceur.calculerBulletin(bulletin).objectEnumerator();
        while (e.hasMoreElements()) {
            PayeElement cotisation = (PayeElement) e.nextElement();
            cotisations.put(cotisation.code().pcodCode(), cotisation.pelmAssiette() + " " + cotisation.pelmApayer());
        }
        return cotisations;
    }

    /** The payslip's lines are separated by ';', its classes named without RegimeGeneral_. */
    private static Map<String, String> calculer(LanceurCalcul lanceur, String classes, String bulletin) throws Exception {
        Properties proprietes = new Properties();
        // Each ';' becomes a newline so that each part loads as its own property line.
        proprietes.load(new StringReader(bulletin.replace(';', '\n')));
        // 'A,B' becomes 'RegimeGeneral_A,RegimeGeneral_B', the bare names the launcher then loads.
        proprietes.setProperty("classes", "RegimeGeneral_" + classes.replace(",", ",RegimeGeneral_"));
        return calculer(lanceur, proprietes);
    }

    private static void echoue(String message, LanceurCalcul lanceur, String classe, String bulletin) {
        Exception e = assertThrows(Exception.class, () -> calculer(lanceur, classe, bulletin));
        // Passes only if the message names the class, as the calculation messages do through
        // getClass().getName().
        assertTrue(e.getMessage().contains("RegimeGeneral_" + classe) && e.getMessage().contains(message), e.getMessage());
    }

    @Test
    void lesDixNeufCotisationsDuBulletinExemple() throws Exception {
        // Tranche A's assiette 2848 is 2773 plus 75 of SFT, tranche B's 1152 is 4000 less 2848,
        // and the capped lines stop at 2773.
        assertEquals("{TXATR001=4000.00 44.00, TXALFRGP=4000.00 216.00, TXASSRGP=4000.00 160.00, TXASSRGS=4000.00 96.00, "
            + "TXFNALPP=2773.00 2.77, TXFNALTP=2773.00 11.09, TXIRCTAP=2848.00 96.26, TXIRCTAS=2848.00 64.08, "
            + "TXIRCT2P=1152.00 133.06, TXIRCT2S=1152.00 68.54, TXMALRGP=4000.00 512.00, TXMALRGS=4000.00 30.00, "
            + "TXSLVRGP=4000.00 12.00, TXVTR075=4000.00 104.00, TXVEURGS=4000.00 4.00, TXVPLRGP=2773.00 230.16, "
            + "TXVPLRGS=2773.00 184.40, TXVTORGP=4000.00 64.00, TXVTORGS=4000.00 4.00}",
            calculer(lanceur(), lire("/bulletin-exemple.properties")).toString());
    }

    /** One instance of each class serves both payslips: nothing of the first reaches the second. */
    @Test
    void plafondsEtTranchesIrcantecSurDeuxBulletins() throws Exception {
        LanceurCalcul lanceur = lanceur();
        String classes = "VieillessePlafonnee_Salariale,Assedic_Salariale,Ircantec_TrA_Salariale,Ircantec_TrB_Salariale";
        // below the ceiling, SFT included: tranche A takes it all, tranche B nothing
        assertEquals("{TXVPLRGS=2000.00 133.00, TXASSRGS=2000.00 48.00, TXIRCTAS=2000.00 45.00, TXIRCT2S=0.00 0.00}",
            calculer(lanceur, classes, "payeBssmois=2000;elements=REMUNSFT:75").toString());
        // a regularisation beyond 8 x PLAFMSSS, no SFT: credits, tranche A up to the ceiling, tranche B up to 8, Assedic 4
        assertEquals("{TXVPLRGS=-2773.00 -184.40, TXASSRGS=-11092.00 -266.21, TXIRCTAS=-2773.00 -62.39, TXIRCT2S=-19411.00 -1154.95}",
            calculer(lanceur, classes, "payeBssmois=-30000").toString());
    }

    @Test
    void accidentDuTravail() throws Exception {
        LanceurCalcul lanceur = lanceur();
        // Without a risk, no contribution is produced.
        assertEquals(Map.of(), calculer(lanceur, "AccidentTravail_Patronale", "payeBssmois=2000;tauxAccidentTravail=TXATR001"));
        // A zero base with a risk produces none either.
        assertEquals(Map.of(), calculer(lanceur, "AccidentTravail_Patronale", "payeBssmois=0;risqueAccidentTravail=R;tauxAccidentTravail=TXATR001"));
        // A negative base is computed: -2000 at 1.1 percent gives -22.00.
        assertEquals(Map.of("TXATR001", "-2000.00 -22.00"), calculer(lanceur, "AccidentTravail_Patronale", "payeBssmois=-2000;risqueAccidentTravail=R;tauxAccidentTravail=TXATR001"));
        // A risk without a rate code fails.
        echoue("code taux Accident du travail", lanceur, "AccidentTravail_Patronale", "payeBssmois=2000;risqueAccidentTravail=R");
    }

    @Test
    void maladieDUnAgentNonImposableEnFrance() throws Exception {
        // A non-taxable agent's contribution comes under TXMALESS, here 5.5 percent of 2000.
        assertEquals(Map.of("TXMALESS", "2000.00 110.00"), calculer(lanceur(), "Maladie_Salariale", "payeBssmois=2000;imposableEnFrance=false"));
    }

    @Test
    void transport() throws Exception {
        // TXVTRRGP=50 halves the rate: 2000 x 2.6 percent x 50 percent gives 26.00, where the
        // example gives 104.00 on 4000 at the full rate.
        assertEquals(Map.of("TXVTR075", "2000.00 26.00"), calculer(lanceur("TXVTRRGP=50"), "Transport_Patronale", "payeBssmois=2000;tauxTransport=TXVTR075"));
        // A structure with no transport code produces nothing.
        assertEquals(Map.of(), calculer(lanceur(), "Transport_Patronale", "payeBssmois=2000"));
        // Without TXVTRRGP the percentage is missing and the calculation fails.
        echoue("pourcentage du taux", lanceur("-TXVTRRGP"), "Transport_Patronale", "payeBssmois=2000;tauxTransport=TXVTR075");
    }

    @Test
    void erreursCommunes() throws Exception {
        // Each of these four lines reaches a different check: code absent, code with no parameter,
        // parameter with no rate, assiette code absent.
        echoue("le code TXALFRGP n'est pas defini", lanceur("-TXALFRGP"), "AllocationFamiliale_Patronale", "payeBssmois=2000");
        echoue("parametre associe au TXALFRGP", lanceur("TXALFRGP="), "AllocationFamiliale_Patronale", "payeBssmois=2000");
        echoue("le taux TXALFRGP a une valeur nulle", lanceur("TXALFRGP=;100"), "AllocationFamiliale_Patronale", "payeBssmois=2000");
        echoue("assiette ASALFRGP n'est pas defini", lanceur("-ASALFRGP"), "AllocationFamiliale_Patronale", "payeBssmois=2000");
        // The plafonnee bound and the Assedic bound both need the amount of PLAFMSSS.
        echoue("PLAFMSSS", lanceur("-PLAFMSSS"), "VieillessePlafonnee_Patronale", "payeBssmois=2000");
        echoue("PLAFMSSS", lanceur("-PLAFMSSS"), "Assedic_Patronale", "payeBssmois=2000");
        // Tranche B fails when tranche A was not computed earlier in the same payslip.
        echoue("tranche A TXIRCTAP", lanceur(), "Ircantec_TrB_Patronale", "payeBssmois=2000");
    }
}
