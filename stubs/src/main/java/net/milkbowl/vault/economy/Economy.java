// Stand-in for Vault's economy API (net.milkbowl.vault.economy.Economy): only the members SwiftHelp calls.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	boolean has(String playerName, double amount);

	EconomyResponse withdrawPlayer(String playerName, double amount);

	EconomyResponse depositPlayer(String playerName, double amount);
}
