package se.misavex.feature.decklist
