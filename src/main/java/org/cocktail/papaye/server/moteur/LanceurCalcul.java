/*
 * Registers each code of a parameter file in one editing context that every payslip shares. For
 * each payslip it fills a dictionary with contract, preparation, agent, elements and context, then
 * runs the named classes in order. Instances are cached by name across payslips, and each calculer
 * call starts them on fresh results. Contributions join the elements array that later classes
 * read, so a class needing an earlier one, like tranche B after tranche A, must be listed after
 * it. The first failing payslip ends the run with status 1.
 */
package org.cocktail.papaye.server.moteur;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeAgent;
import org.cocktail.papaye.server.modele.jefy_paye.PayeContrat;
import org.cocktail.papaye.server.modele.jefy_paye.PayeElement;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.modele.jefy_paye.PayePreparation;
import org.cocktail.papaye.server.modele.jefy_paye.PayeStructure;

/**
 * Start: java LanceurCalcul parametres.properties bulletin.properties... loads the reference
 * parameters, then computes each payslip with its calculation classes, each created once by name
 * and called in the payslip's order, and prints every contribution (code, assiette, montant).
 */
public class LanceurCalcul {

    /**
     * Shared by all payslips: the constructor fills it once and every class looks codes up in it.
     */
    private final EOEditingContext editingContext = new EOEditingContext();
    /**
     * Keyed by the name given in the classes property, so a later payslip reuses the same
     * instance.
     */
    private final Map<String, ModeleCalcul> calculs = new HashMap<String, ModeleCalcul>();

    /** Each parameter is CODE=taux, CODE=taux;montant or CODE=;montant; CODE= has none in force. */
    public LanceurCalcul(Properties parametres) {
        for (String nom : parametres.stringPropertyNames()) {
            EOPayeCode code = new EOPayeCode(nom);
            // The appended ';' makes an empty value split to no entries, since trailing empty
            // strings are dropped: '2.5' gives [2.5], ';100' gives ['', 100] (rate null, amount
            // 100), '' gives [].
            String[] valeurs = (parametres.getProperty(nom).trim() + ";").split(";");
            if (valeurs.length > 0) {
                code.setParametreValide(new PayeParam(code, nombre(valeurs[0]), valeurs.length > 1 ? nombre(valeurs[1]) : null));
            }
            // Inserted even without a parameter, so a lookup finds the code and reports its
            // parameter missing rather than the code undefined.
            editingContext.insertObject(code);
        }
    }

    /**
     * Calls the payslip's classes in turn; each contribution is printed and joins the payslip's
     * elements before the next class runs. Returns the contributions.
     */
    public NSArray calculerBulletin(Properties bulletin) throws Exception {
        NSMutableArray elements = new NSMutableArray();
        // elements lists CODE:montant pairs separated by commas; a missing property yields one
        // blank entry, which is skipped.
        for (String element : bulletin.getProperty("elements", "").split(",")) {
            if (!element.isBlank()) {
                String[] codeMontant = element.split(":");
                elements.addObject(new PayeElement(new EOPayeCode(codeMontant[0].trim()), nombre(codeMontant[1]), null));
            }
        }
        PayeStructure structure = new PayeStructure(bulletin.getProperty("risqueAccidentTravail"), bulletin.getProperty("tauxAccidentTravail"), bulletin.getProperty("tauxTransport"));
        NSMutableDictionary parametres = new NSMutableDictionary();
        parametres.setObjectForKey(new PayeContrat(structure), ModeleCalcul.CONTRAT);
        // An absent or blank payeBssmois gives a null base.
        parametres.setObjectForKey(new PayePreparation(nombre(bulletin.getProperty("payeBssmois"))), ModeleCalcul.PREPARATION);
        parametres.setObjectForKey(new PayeAgent(Boolean.parseBoolean(bulletin.getProperty("imposableEnFrance", "true").trim())), ModeleCalcul.AGENT);
        parametres.setObjectForKey(elements, ModeleCalcul.ELEMENTS);
        parametres.setObjectForKey(editingContext, ModeleCalcul.EDITING_CONTEXT);

        NSMutableArray cotisations = new NSMutableArray();
        for (String nom : bulletin.getProperty("classes").trim().split("\\s*,\\s*")) {
            ModeleCalcul calcul = calculs.get(nom);
            if (calcul == null) {
                // Needs a public no-argument constructor and a name that Class.forName resolves.
                calcul = (ModeleCalcul) Class.forName(nom).getDeclaredConstructor().newInstance();
                calculs.put(nom, calcul);
            }
            Enumeration e = calcul.calculer(parametres).objectEnumerator();
            while (e.hasMoreElements()) {
                PayeElement cotisation = (PayeElement) e.nextElement();
                System.out.println(cotisation.code().pcodCode() + " " + cotisation.pelmAssiette() + " " + cotisation.pelmApayer());
                // Added before the next class runs, so that class can read this contribution
                // through elements().
                elements.addObject(cotisation);
                cotisations.addObject(cotisation);
            }
        }
        return cotisations;
    }

    private static BigDecimal nombre(String valeur) {
        return valeur == null || valeur.isBlank() ? null : new BigDecimal(valeur.trim());
    }

    private static Properties lire(String fichier) throws Exception {
        Properties proprietes = new Properties();
        try (Reader lecteur = Files.newBufferedReader(Paths.get(fichier))) {
            proprietes.load(lecteur);
        }
        return proprietes;
    }

    public static void main(String[] args) throws Exception {
        LanceurCalcul lanceur = new LanceurCalcul(lire(args[0]));
        for (int i = 1; i < args.length; i++) {
            System.out.println("# " + args[i] + " : code assiette montant");
            try {
                lanceur.calculerBulletin(lire(args[i]));
            } catch (Exception e) {
                // Payslip files after the failing one are not computed.
                System.err.println(e.getMessage());
                System.exit(1);
            }
        }
    }
}
