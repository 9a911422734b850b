// Stand-in for the DiscreetAppRate library's retry policies (fr.nicolaspomepuy.discreetapprate),
// which no registry serves. INCREMENTAL: after a prompt, twice as many launches until the next.
package fr.nicolaspomepuy.discreetapprate;

public enum RetryPolicy { INCREMENTAL }
