package com.elvalia.deeplinklib.model.cartoon

/**
 * The cartoon style a cartoon_lib link opens, chosen by its type query.
 */
sealed class DeepLinkCartoonType {
    class Default : DeepLinkCartoonType()
    class Caricature : DeepLinkCartoonType()
    class Animal : DeepLinkCartoonType()
    class ProfilePicture : DeepLinkCartoonType()
}
