// Stand-in for the DiscreetAppRate library's themes (fr.nicolaspomepuy.discreetapprate), which no
// registry serves. Only the theme the face camera names.
package fr.nicolaspomepuy.discreetapprate;

public enum AppRateTheme { YELLOW }
