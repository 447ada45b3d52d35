package com.garlano.mytunerlib.service

/** An artist and the artists listed with it, as one JSON object of two properties. */
class ArtistModel(val artist: String?, val artists: String?)
