package se.misavex.feature.deckDetail
