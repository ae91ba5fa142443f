package org.cocktail.papaye.server.modele.jefy_paye;

/**
 * The employer's structure of a contract: its accident-at-work risk and the codes of its
 * accident-at-work and transport rates, each null when it has none.
 */
public class PayeStructure {

    private final String risqueAccidentTravail;
    private final String tauxAccidentTravail;
    private final String tauxTransport;

    public PayeStructure(String risqueAccidentTravail, String tauxAccidentTravail, String tauxTransport) {
        this.risqueAccidentTravail = risqueAccidentTravail;
        this.tauxAccidentTravail = tauxAccidentTravail;
        this.tauxTransport = tauxTransport;
    }

    public String risqueAccidentTravail() {
        return risqueAccidentTravail;
    }

    public String tauxAccidentTravail() {
        return tauxAccidentTravail;
    }

    public String tauxTransport() {
        return tauxTransport;
    }
}
