package app.regex

// Поиск группы по имени поддерживают только коллекции с именованными группами.
fun MatchGroupCollection.getGroup(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection) {
        return get(name);
    }
    // Named lookup has no fallback here, so callers must handle this exception rather than a null.
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
}
